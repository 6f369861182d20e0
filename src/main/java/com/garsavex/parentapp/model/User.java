/*
 * Holds an account's profile, role and status, together with the lists of academic years, students
 * and Su entries linked to it. Every list and field is reached through a getter and setter that
 * pass the reference straight through, so the account and its callers share the same lists. The
 * promo dialog flag and text have getters only, and they start as false and an empty string.
 */
package com.garsavex.parentapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements Serializable {
    private ArrayList<Acadyears> acadyears;
    /**
     * Typed as Object, so callers must check and cast its runtime type before they use it.
     */
    private Object address;
    private String createdat;
    private String emailid;
    private int id;
    /**
     * The setter is named setAllInActive and the getter isAllInActive, while the field itself is
     * isAllInActive.
     */
    private boolean isAllInActive;
    private long mobile;
    private String name;
    private String password;
    private int roleid;
    private String rolename;
    private String roletype;
    private String status;
    private ArrayList<Student> student;
    private ArrayList<Su> su;

    /**
     * Starts as false and an empty string, so without other assignment isPromoDialogEnable returns
     * false and getIsPromoDialogText returns "" rather than null.
     */
    private boolean isPromoDialogEnabled = false;
    private String promoDialogText = "";

    public ArrayList<Acadyears> getAcadyears() {
        return acadyears;
    }

    public Object getAddress() {
        return address;
    }

    public String getCreatedat() {
        return createdat;
    }

    public String getEmailid() {
        return emailid;
    }

    public int getId() {
        return id;
    }

    public boolean isAllInActive() {
        return isAllInActive;
    }

    public long getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public int getRoleid() {
        return roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public String getRoletype() {
        return roletype;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Student> getStudent() {
        return student;
    }

    public ArrayList<Su> getSu() {
        return su;
    }

    public void setAcadyears(ArrayList<Acadyears> acadyears) {
        this.acadyears = acadyears;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAllInActive(boolean allInActive) {
        isAllInActive = allInActive;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(long mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoleid(int roleid) {
        this.roleid = roleid;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setRoletype(String roletype) {
        this.roletype = roletype;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudent(ArrayList<Student> student) {
        this.student = student;
    }

    public void setSu(ArrayList<Su> su) {
        this.su = su;
    }
    /**
     * These getter names differ from their fields: isPromoDialogEnable reads isPromoDialogEnabled,
     * and getIsPromoDialogText reads promoDialogText.
     */
    public boolean isPromoDialogEnable() {
        return isPromoDialogEnabled;
    }

    public String getIsPromoDialogText() {
        return promoDialogText;
    }
}
