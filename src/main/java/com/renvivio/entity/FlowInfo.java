/*
 * A serializable record of a uid, identifiers, a status and flow amounts, with a plain getter and
 * setter for each of its thirteen fields. None of the accessors validates or converts what it
 * stores.
 */
package com.renvivio.entity;

import java.io.Serializable;

public class FlowInfo implements Serializable {
    /**
     * The long values gmt_activate and gmt_expiry sit beside the string values activate_time and
     * expiry_date. Nothing here derives one from the other, so each pair agrees only if whoever
     * fills the object sets both.
     */
    public long gmt_activate;
    public String status;
    public String activate_time;
    /**
     * total_flow and surplus_flow are strings, so comparing or subtracting them needs parsing by
     * the caller; an unset value stays null.
     */
    public String total_flow;
    public String icc_id;
    public long gmt_expiry;
    public String imsi;
    public String msisdn;
    public String uid;
    /**
     * active is a String kept apart from status, and neither is checked against any fixed set of
     * values here.
     */
    public String active;
    public String supplier;
    public String expiry_date;
    public String surplus_flow;

    /**
     * Each getter returns its field unchanged and each setter stores its argument as given, null
     * included.
     */
    public String getActivate_time() {
        return activate_time;
    }

    public String getActive() {
        return active;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public long getGmt_activate() {
        return gmt_activate;
    }

    public long getGmt_expiry() {
        return gmt_expiry;
    }

    public String getIcc_id() {
        return icc_id;
    }

    public String getImsi() {
        return imsi;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getSurplus_flow() {
        return surplus_flow;
    }

    public String getTotal_flow() {
        return total_flow;
    }

    public String getUid() {
        return uid;
    }

    public void setActivate_time(String activate_time) {
        this.activate_time = activate_time;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setGmt_activate(long gmt_activate) {
        this.gmt_activate = gmt_activate;
    }

    public void setGmt_expiry(long gmt_expiry) {
        this.gmt_expiry = gmt_expiry;
    }

    public void setIcc_id(String icc_id) {
        this.icc_id = icc_id;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setSurplus_flow(String surplus_flow) {
        this.surplus_flow = surplus_flow;
    }

    public void setTotal_flow(String total_flow) {
        this.total_flow = total_flow;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
