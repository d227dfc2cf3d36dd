/*
 * Data holder for a response that pairs a result and message with a three-level tree: each
 * DataBean groups EarListBean entries, and each of those carries a list of EarTagInfoBean records.
 * DataBean and EarListBean add an isChecked flag with setChecked and toggle, so a list can track
 * selection at the first two levels. Nothing passes a flag change from a parent to its children or
 * back. Every class implements Serializable, so the whole tree can go through Java serialization
 * as long as the concrete lists are serializable too.
 */
package com.calmeria.epidemic.data.netBean.bean;

import java.io.Serializable;
import java.util.List;

public class NewAgainImmuneBean implements Serializable
{

	/**
	 * Result is a primitive int, so a missing key leaves 0 rather than null, and callers cannot
	 * tell an absent value from an explicit 0.
	 */
	private int Result;
	private String Message;
	private List<DataBean> Data;

	public int getResult()
	{
		return Result;
	}

	public void setResult(int Result)
	{
		this.Result = Result;
	}

	public String getMessage()
	{
		return Message;
	}

	public void setMessage(String Message)
	{
		this.Message = Message;
	}

	public List<DataBean> getData()
	{
		return Data;
	}

	public void setData(List<DataBean> Data)
	{
		this.Data = Data;
	}

	/**
	 * toString walks the whole tree: List.toString calls each DataBean.toString, which prints its
	 * EarList, whose entries print their EarTagInfo lists, so a large response gives a very long
	 * string.
	 */
	@Override
	public String toString() {
		return "NewAgainImmuneBean{" +
				"Result=" + Result +
				", Message='" + Message + '\'' +
				", Data=" + Data +
				'}';
	}

	/**
	 * DataBean is a static nested class, so it can be created or deserialized without an outer
	 * NewAgainImmuneBean instance.
	 */
	public static class DataBean implements Serializable
	{
		/**
		 * All numeric ids here are int, not long, and are 0 when absent; String fields are null
		 * when absent.
		 */
		private int UserId;
		private int XdrId;
		private int AnimalId;
		private int Days;
		private String Immuned;
		private int PreLiveStock;
		private int IsSelfWrite;
		/**
		 * EarArray and EarCount are stored as received and are never derived from EarList, so
		 * EarCount can differ from getChildrenCount.
		 */
		private String EarArray;
		private int EarCount;
		/**
		 * isChecked starts false on every new DataBean and is kept through Java serialization, so
		 * a selection survives being serialized and restored.
		 */
		private boolean isChecked = false;
		private List<EarListBean> EarList;

		public int getUserId() {
			return UserId;
		}

		public void setUserId(int userId) {
			UserId = userId;
		}

		public int getXdrId() {
			return XdrId;
		}

		public void setXdrId(int xdrId) {
			XdrId = xdrId;
		}

		public int getAnimalId() {
			return AnimalId;
		}

		public void setAnimalId(int animalId) {
			AnimalId = animalId;
		}

		public int getDays() {
			return Days;
		}

		public void setDays(int days) {
			Days = days;
		}

		public String getImmuned() {
			return Immuned;
		}

		public void setImmuned(String immuned) {
			Immuned = immuned;
		}

		public int getPreLiveStock() {
			return PreLiveStock;
		}

		public void setPreLiveStock(int preLiveStock) {
			PreLiveStock = preLiveStock;
		}

		public int getIsSelfWrite() {
			return IsSelfWrite;
		}

		public void setIsSelfWrite(int isSelfWrite) {
			IsSelfWrite = isSelfWrite;
		}

		public String getEarArray() {
			return EarArray;
		}

		public void setEarArray(String earArray) {
			EarArray = earArray;
		}

		public int getEarCount() {
			return EarCount;
		}

		public void setEarCount(int earCount) {
			EarCount = earCount;
		}

		/**
		 * getEarList returns the stored list itself, so items added through addChildrenItem are
		 * visible to every holder of that reference.
		 */
		public List<EarListBean> getEarList() {
			return this.EarList;
		}

		public void setEarList(List<EarListBean> EarList)
		{
			this.EarList = EarList;
		}

		/**
		 * addChildrenItem, getChildItem and getChildrenCount use EarList directly, so they throw
		 * NullPointerException until setEarList or deserialization supplies a list. getChildItem
		 * also throws for a position outside 0 to size minus 1, for example position 2 on a
		 * two-item list.
		 */
		public void addChildrenItem(EarListBean item)
		{
			EarList.add(item);
		}

		public EarListBean getChildItem(int position)
		{
			return EarList.get(position);
		}

		public int getChildrenCount()
		{
			return EarList.size();
		}

		public boolean getChecked()
		{
			return this.isChecked;
		}

		public void setChecked(boolean isChecked)
		{
			this.isChecked = isChecked;
		}

		/**
		 * toggle flips only this group's flag. For example, after one toggle a group with two
		 * unchecked children reads checked while both children still read false.
		 */
		public void toggle()
		{
			this.isChecked = !this.isChecked;
		}

		@Override
		public String toString() {
			return "DataBean{" +
					"UserId=" + UserId +
					", XdrId=" + XdrId +
					", AnimalId=" + AnimalId +
					", Days=" + Days +
					", Immuned='" + Immuned + '\'' +
					", PreLiveStock=" + PreLiveStock +
					", IsSelfWrite=" + IsSelfWrite +
					", EarArray='" + EarArray + '\'' +
					", EarCount=" + EarCount +
					", isChecked=" + isChecked +
					", EarList=" + EarList +
					'}';
		}

		public static class EarListBean implements Serializable
		{
			private String EarNumber;
			/**
			 * EarListBean keeps its own selection flag, starting false and separate from the
			 * parent DataBean flag.
			 */
			private boolean isChecked = false;
			private List<EarTagInfoBean> EarTagInfo;

			public String getEarNumber() {
				return EarNumber;
			}

			public void setEarNumber(String EarNumber) {
				this.EarNumber = EarNumber;
			}

			/**
			 * isChecked and getChecked both read the same field, so either accessor gives the same
			 * answer; setChecked sets the field and toggle flips it.
			 */
			public boolean isChecked() {
				return isChecked;
			}

			public void setChecked(boolean checked) {
				isChecked = checked;
			}

			/**
			 * getEarTagInfo returns null when the payload had no EarTagInfo key, since nothing
			 * here creates the list.
			 */
			public List<EarTagInfoBean> getEarTagInfo() {
				return EarTagInfo;
			}

			public void setEarTagInfo(List<EarTagInfoBean> EarTagInfo) {
				this.EarTagInfo = EarTagInfo;
			}

			public boolean getChecked()
			{
				return this.isChecked;
			}
			public void toggle()
			{
				this.isChecked = !this.isChecked;
			}

			/**
			 * EarListBean.toString prints EarNumber, the nested EarTagInfo list and the flag, so
			 * each child line also expands every tag record it holds.
			 */
			@Override
			public String toString() {
				return "EarListBean{" +
						"EarNumber='" + EarNumber + '\'' +
						", EarTagInfo=" + EarTagInfo +
						", isChecked=" + isChecked +
						'}';
			}

			public static class EarTagInfoBean implements Serializable
			{
				/**
				 * Mark starts at 0, the same value an int field gets by default, and changes only
				 * through setMark; no other member here reads it.
				 */
				private int Mark=0;
				private int ImmDetailId;
				private int ImmuneId;
				private int EarTagId;
				private int VaccineId;
				private String Batch;
				private String Capacity;
				private String Unit;
				private String VaccineCode;
				private String IsEarTagAnimal;
				private String ImmuneQuantity;
				private String VaccineFactory;
				private String Specification;
				private String CapacityUnit;
				private String VaccineStyle;
				private String VaccinePzwh;
				private String VaccineTel;
				/**
				 * EarTagId1 is a separate field from EarTagId; nothing copies one into the other
				 * or compares them.
				 */
				private int EarTagId1;
				private String Number;
				private int CreatedBy;
				private String Created;
				private String VaccineName;
				private String Factory;
				private String FeedBackTime;
				private String NotImmunedReason;
				private String Remark;
				/**
				 * Immuned appears both here and on DataBean as independent String fields, and
				 * neither copy updates the other.
				 */
				private String Immuned;

				public int getMark() {
					return Mark;
				}

				public void setMark(int mark) {
					Mark = mark;
				}

				public int getImmDetailId() {
					return ImmDetailId;
				}

				public void setImmDetailId(int ImmDetailId) {
					this.ImmDetailId = ImmDetailId;
				}

				public int getImmuneId() {
					return ImmuneId;
				}

				public void setImmuneId(int ImmuneId) {
					this.ImmuneId = ImmuneId;
				}

				public int getEarTagId() {
					return EarTagId;
				}

				public void setEarTagId(int EarTagId) {
					this.EarTagId = EarTagId;
				}

				public int getVaccineId() {
					return VaccineId;
				}

				public void setVaccineId(int VaccineId) {
					this.VaccineId = VaccineId;
				}

				public String getBatch() {
					return Batch;
				}

				public void setBatch(String Batch) {
					this.Batch = Batch;
				}

				public String getCapacity() {
					return Capacity;
				}

				public void setCapacity(String Capacity) {
					this.Capacity = Capacity;
				}

				public String getUnit() {
					return Unit;
				}

				public void setUnit(String Unit) {
					this.Unit = Unit;
				}

				public String getVaccineCode() {
					return VaccineCode;
				}

				public void setVaccineCode(String VaccineCode) {
					this.VaccineCode = VaccineCode;
				}

				public String getIsEarTagAnimal() {
					return IsEarTagAnimal;
				}

				public void setIsEarTagAnimal(String IsEarTagAnimal) {
					this.IsEarTagAnimal = IsEarTagAnimal;
				}

				public String getImmuneQuantity() {
					return ImmuneQuantity;
				}

				public void setImmuneQuantity(String ImmuneQuantity) {
					this.ImmuneQuantity = ImmuneQuantity;
				}

				public String getVaccineFactory() {
					return VaccineFactory;
				}

				public void setVaccineFactory(String VaccineFactory) {
					this.VaccineFactory = VaccineFactory;
				}

				public String getSpecification() {
					return Specification;
				}

				public void setSpecification(String Specification) {
					this.Specification = Specification;
				}

				public String getCapacityUnit() {
					return CapacityUnit;
				}

				public void setCapacityUnit(String CapacityUnit) {
					this.CapacityUnit = CapacityUnit;
				}

				public String getVaccineStyle() {
					return VaccineStyle;
				}

				public void setVaccineStyle(String VaccineStyle) {
					this.VaccineStyle = VaccineStyle;
				}

				public String getVaccinePzwh() {
					return VaccinePzwh;
				}

				public void setVaccinePzwh(String VaccinePzwh) {
					this.VaccinePzwh = VaccinePzwh;
				}

				public String getVaccineTel() {
					return VaccineTel;
				}

				public void setVaccineTel(String VaccineTel) {
					this.VaccineTel = VaccineTel;
				}

				public int getEarTagId1() {
					return EarTagId1;
				}

				public void setEarTagId1(int EarTagId1) {
					this.EarTagId1 = EarTagId1;
				}

				public String getNumber() {
					return Number;
				}

				public void setNumber(String Number) {
					this.Number = Number;
				}

				public int getCreatedBy() {
					return CreatedBy;
				}

				public void setCreatedBy(int CreatedBy) {
					this.CreatedBy = CreatedBy;
				}

				public String getCreated() {
					return Created;
				}

				public void setCreated(String Created) {
					this.Created = Created;
				}

				public String getVaccineName() {
					return VaccineName;
				}

				public void setVaccineName(String VaccineName) {
					this.VaccineName = VaccineName;
				}

				public String getFactory() {
					return Factory;
				}

				public void setFactory(String Factory) {
					this.Factory = Factory;
				}

				public String getFeedBackTime() {
					return FeedBackTime;
				}

				public void setFeedBackTime(String FeedBackTime) {
					this.FeedBackTime = FeedBackTime;
				}

				public String getNotImmunedReason() {
					return NotImmunedReason;
				}

				public void setNotImmunedReason(String NotImmunedReason) {
					this.NotImmunedReason = NotImmunedReason;
				}

				public String getRemark() {
					return Remark;
				}

				public void setRemark(String Remark) {
					this.Remark = Remark;
				}

				public String getImmuned() {
					return Immuned;
				}

				public void setImmuned(String Immuned) {
					this.Immuned = Immuned;
				}

				@Override
				public String toString() {
					return "EarTagInfoBean{" +
							"Mark=" + Mark +
							", ImmDetailId=" + ImmDetailId +
							", ImmuneId=" + ImmuneId +
							", EarTagId=" + EarTagId +
							", VaccineId=" + VaccineId +
							", Batch='" + Batch + '\'' +
							", Capacity='" + Capacity + '\'' +
							", Unit='" + Unit + '\'' +
							", VaccineCode='" + VaccineCode + '\'' +
							", IsEarTagAnimal='" + IsEarTagAnimal + '\'' +
							", ImmuneQuantity='" + ImmuneQuantity + '\'' +
							", VaccineFactory='" + VaccineFactory + '\'' +
							", Specification='" + Specification + '\'' +
							", CapacityUnit='" + CapacityUnit + '\'' +
							", VaccineStyle='" + VaccineStyle + '\'' +
							", VaccinePzwh='" + VaccinePzwh + '\'' +
							", VaccineTel='" + VaccineTel + '\'' +
							", EarTagId1=" + EarTagId1 +
							", Number='" + Number + '\'' +
							", CreatedBy=" + CreatedBy +
							", Created='" + Created + '\'' +
							", VaccineName='" + VaccineName + '\'' +
							", Factory='" + Factory + '\'' +
							", FeedBackTime='" + FeedBackTime + '\'' +
							", NotImmunedReason='" + NotImmunedReason + '\'' +
							", Remark='" + Remark + '\'' +
							", Immuned='" + Immuned + '\'' +
							'}';
				}
			}
		}
	}
}
