/*
 * Reply carrying a list of integer identifiers and a list of region records beside the base reply
 * fields.
 */
package com.calmeria.xdrinfo.net.bean.response.immune;

import com.calmeria.xdrinfo.entity.GetRegionXdrs;
import com.calmeria.xdrinfo.net.bean.response.base.BaseResponse;

import java.util.List;

public class SynAnimalOwnerResponse extends BaseResponse {

	/**标识符列表**/
	private List<Integer> IdList;
	
	private List<GetRegionXdrs> List;
	
	public List<Integer> getIdList() {
		return IdList;
	}

	public void setIdList(List<Integer> idList) {
		IdList = idList;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so changes by a caller reach this object.
	 */
	public List<GetRegionXdrs> getList() {
		return List;
	}

	public void setList(List<GetRegionXdrs> List) {
		this.List = List;
	}
}
