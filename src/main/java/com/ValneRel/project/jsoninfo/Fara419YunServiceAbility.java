package com.ValneRel.project.jsoninfo;

import java.io.Serializable;

public class Fara419YunServiceAbility implements Serializable{


    /**
     * "Value":{
     *  "enable"             云平台是否开启
     *  "platform"           云平台类型
     *  "ena_file"           云服务文件管理功能 1:开启 0:禁止
     *  "ena_alarm"          云服务报警管理功能 1:开启 0:禁止
     *  }
     */

    public int Operation;
    public int Request_Type;
    public int Result;
    /**
     * Header fields and Value are public and mutable. Value stays null until assigned.
     */
    public Fara419YunServiceAbilityValue Value;
}
