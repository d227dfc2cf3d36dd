/*
 * Holds one editable record as a Serializable bean: int, long and String fields for the animal,
 * days, EPC id, ear factory, quantity, type, dates, flags and remark, plus a Data list of
 * ImmuneDetail rows. It extends GetRegionXdrs and adds private fields with plain getter/setter
 * pairs that store and return values as given, with no validation, defaults or conversion.
 */
package com.calmeria.epidemic.data.netBean.bean.request.immune;

import com.calmeria.epidemic.entity.GetRegionXdrs;

import java.io.Serializable;
import java.util.List;

public class EditXdrBean extends GetRegionXdrs implements Serializable {
    private int AnimalId;
    private String Created;
    /**
     * getData returns this same list, not a copy, so edits through it change the bean; it stays
     * null unless set. ImmuneDetail is Serializable too, which Java serialization needs for each
     * element.
     */
    private List<ImmuneDetail> Data;
    private int Days;
    private int EPCId;
    private long EarFactory;
    /**
     * id alone is public, so code may write it directly or through setId with the same effect.
     */
    public long id;
    /**
     * ImmuneQuantity and IsEarTagAnimal are long while the other counters are int; an int argument
     * such as 5 widens to 5L with no loss.
     */
    private long ImmuneQuantity;
    private int ImmuneType;
    private String Immuned;
    private long IsEarTagAnimal;
    private int IsSelfWrite;
    private int PreLiveStock;
    private String Remark;
    private int Tag;

    public int getAnimalId() {
        return AnimalId;
    }

    public void setAnimalId(int animalId) {
        AnimalId = animalId;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public List<ImmuneDetail> getData() {
        return Data;
    }

    public void setData(List<ImmuneDetail> data) {
        Data = data;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    public int getEPCId() {
        return EPCId;
    }

    public void setEPCId(int EPCId) {
        this.EPCId = EPCId;
    }

    public long getEarFactory() {
        return EarFactory;
    }

    public void setEarFactory(long earFactory) {
        EarFactory = earFactory;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getImmuneQuantity() {
        return ImmuneQuantity;
    }

    public void setImmuneQuantity(long immuneQuantity) {
        ImmuneQuantity = immuneQuantity;
    }

    public int getImmuneType() {
        return ImmuneType;
    }

    public void setImmuneType(int immuneType) {
        ImmuneType = immuneType;
    }

    public String getImmuned() {
        return Immuned;
    }

    public void setImmuned(String immuned) {
        Immuned = immuned;
    }

    public long getIsEarTagAnimal() {
        return IsEarTagAnimal;
    }

    public void setIsEarTagAnimal(long isEarTagAnimal) {
        IsEarTagAnimal = isEarTagAnimal;
    }

    public int getIsSelfWrite() {
        return IsSelfWrite;
    }

    public void setIsSelfWrite(int isSelfWrite) {
        IsSelfWrite = isSelfWrite;
    }

    public int getPreLiveStock() {
        return PreLiveStock;
    }

    public void setPreLiveStock(int preLiveStock) {
        PreLiveStock = preLiveStock;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }
}
