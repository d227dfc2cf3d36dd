package com.calmeria.epidemic.data.netBean.bean.response.general;

import com.calmeria.xdrinfo.params.BasicResponse;

/**
 * Reply of CheckEarTagFromReceive (signing for an ear-tag batch): Code 0 = signed, Message otherwise.
 */
public class EarTagStutasData extends BasicResponse {
}
