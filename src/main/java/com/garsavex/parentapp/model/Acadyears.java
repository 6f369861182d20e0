/*
 * Holds academic-year records, each with a code, a numeric id and a list of per-student enrolment
 * entries in the nested StudentBean type. Both classes are plain holders that only get and set
 * values, and both implement Serializable so the nested list can be written with standard Java
 * serialization. The year owns its list only by reference: the getter and setter pass the same
 * List object through, so changes a caller makes to that list show up in the year.
 */
package com.garsavex.parentapp.model;

import java.io.Serializable;
import java.util.List;

public class Acadyears implements Serializable {
    private String code;
    private int id;
    /**
     * Stays null until setStudent is called, so callers must check for null before iterating.
     */
    private List<StudentBean> student;

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public List<StudentBean> getStudent() {
        return student;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStudent(List<StudentBean> student) {
        this.student = student;
    }

     /**
      * A static nested class, so it can be created and serialized without an outer Acadyears
      * instance. Some fields are public and some private, and accessors are not paired. The elga
      * and regular class and division fields have setters only and are read straight from their
      * public fields, while id, said, schoolid, schoolname and status go through private getters
      * and setters.
      */
     public static class StudentBean implements Serializable {
         private String admissiondate;
         public String elgaendclassid;
         public String elgaendclassname;
         public String elgaenddivisionid;
         private String elgaenddivisionname;
         public String elgastartclassid;
         public String elgastartclassname;
         public String elgastartdivisionid;
         public String elgastartdivisionname;
         private int id;
         /**
          * Kept as a String, not a boolean, and returned unchanged by getIsInactive, so callers
          * compare its text themselves.
          */
         public String isInactive;
         /**
          * Both lead flags are public and default to false. The isLeadAltus() and isLeadMember()
          * methods below only read them.
          */
         public boolean isLeadAltus;
         public boolean isLeadMember;
         /**
          * The regular class and division ids are ints, while the matching elga ids are Strings,
          * so the two sets of ids cannot be compared directly.
          */
         public int regularclassid;
         public String regularclassname;
         public int regulardivisionid;
         public String regulardivisionname;
         private int said;
         private int schoolid;
         private String schoolname;
         private String status;
         /**
          * Has no accessor and is read or written directly, defaulting to 0.
          */
         public int studentSchoolBrand;

         public int getId() {
            return id;
        }

        public String getIsInactive() {
            return isInactive;
        }

        public int getSaid() {
            return said;
        }

        public int getSchoolid() {
            return schoolid;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public String getStatus() {
            return status;
        }

        public boolean isLeadAltus() {
            return isLeadAltus;
        }

        public boolean isLeadMember() {
            return isLeadMember;
        }

        public void setElgaendclassid(String elgaendclassid) {
            this.elgaendclassid = elgaendclassid;
        }

        public void setElgaendclassname(String elgaendclassname) {
            this.elgaendclassname = elgaendclassname;
        }

        public void setElgaenddivisionid(String elgaenddivisionid) {
            this.elgaenddivisionid = elgaenddivisionid;
        }

        public void setElgaenddivisionname(String elgaenddivisionname) {
            this.elgaenddivisionname = elgaenddivisionname;
        }

        public void setElgastartclassid(String elgastartclassid) {
            this.elgastartclassid = elgastartclassid;
        }

        public void setElgastartclassname(String elgastartclassname) {
            this.elgastartclassname = elgastartclassname;
        }

        public void setElgastartdivisionid(String elgastartdivisionid) {
            this.elgastartdivisionid = elgastartdivisionid;
        }

        public void setElgastartdivisionname(String elgastartdivisionname) {
            this.elgastartdivisionname = elgastartdivisionname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRegularclassid(int regularclassid) {
            this.regularclassid = regularclassid;
        }

        public void setRegularclassname(String regularclassname) {
            this.regularclassname = regularclassname;
        }

        public void setRegulardivisionid(int regulardivisionid) {
            this.regulardivisionid = regulardivisionid;
        }

        public void setRegulardivisionname(String regulardivisionname) {
            this.regulardivisionname = regulardivisionname;
        }

        public void setSaid(int said) {
            this.said = said;
        }

        public void setSchoolid(int schoolid) {
            this.schoolid = schoolid;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
