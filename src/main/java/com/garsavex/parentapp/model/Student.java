/*
 * Holds one student's profile, parent and guardian contacts, class and division placement, school,
 * and the lock and subscription details that come with it. The object can cross Android component
 * boundaries through Parcelable and can also go through Java serialization. writeToParcel and the
 * Parcel constructor share a fixed field order that must stay identical in both places. Identity
 * depends on said alone, so equals, hashCode, and any set or map of students treat two records
 * with the same said as one student, whatever their other fields hold.
 */
package com.garsavex.parentapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Student implements Serializable, Parcelable {

    /**
     * Public, with a getter and setter as well, so it can be changed either way. It is the last
     * int written to the parcel.
     */
    public int studentSchoolBrand;

    /**
     * SerializedName binds the JSON key isInactive to this field. The value stays a String and is
     * never turned into a boolean here.
     */
    @Expose
    @SerializedName("isInactive")
    private String isInactive;
    private int id;
    private String studentcode;
    private String firstname;
    private String middlename;
    private String lastname;

    private String dateofbirth;

    private String gender;
    private String bloodgroup;
    private String addressline1;
    private String addressline2;
    private String addressline3;
    private int pincodeid;
    private int pincode;
    private String state;
    private String city;
    private String fathersname;
    /**
     * The phone numbers are primitive longs, so an absent value reads as 0, never null.
     * mothersphone and guardiansphone are still written to and read from the parcel.
     */
    private long fathersphone;
    private String fathersemail;
    private String fathersoccuption;
    private String mothersname;
    private long mothersphone;
    private String mothersemail;
    private String mothersoccupation;
    private String guardiansname;
    private long guardiansphone;
    private String guardiansemail;
    private String guardiansoccupation;
    private String guardiansrelationship;

    private int said;
    private String admissiondate;

    private int regularclassid;
    private int acadyrid;
    private String acadyrcode;
    private String regularclassname;

    private int regulardivisionid;
    private String regulardivisionname;

    private String elgastartclassid;
    private String elgastartclassname;

    private String elgastartdivisionid;
    private String elgastartdivisionname;

    private String status;
    private int academicyearid;
    private int schoolid;
    private String schoolname;

    private String elgaendclassid;
    private String elgaendclassname;

    private String elgaenddivisionid;
    private String elgaenddivisionname;

    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always starts at false. It also
     * plays no part in equals.
     */
    public boolean isSelectedItem = false;

    public boolean isLeadMember() {
        return isLeadMember;
    }

    /**
     * Declared after its getter and has no setter here. In the code shown it only gets a value
     * from a Parcel.
     */
    private boolean isLeadMember;

    /**
     * Travels in the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean parentPayingStatus;

    /**
     * writeParcelable accepts only Parcelable values, so this field's type must implement
     * Parcelable for writeToParcel to compile.
     */
    private SubscriptionDetails subscriptionDetails;

    private String lockedMessage;
    private String lockedTitle;

    private String lockedButton;

    /**
     * Public and defaulting to false. It is written near the end of the parcel, just before
     * studentSchoolBrand.
     */
    public boolean isLeadAltus = false;
    /**
     * getLockedTiles returns this array itself, so writing into the returned array changes the
     * student's own copy.
     */
    private String[] lockedTiles;


    private String studentProfilePicUrl;

    /**
     * Leaves every field at its default: null references, 0 numbers and false flags. Values are
     * then filled in through the setters.
     */
    public Student() {
    }

    public int getStudentSchoolBrand() {
        return studentSchoolBrand;
    }

    public void setStudentSchoolBrand(int studentSchoolBrand) {
        this.studentSchoolBrand = studentSchoolBrand;
    }

    public boolean isSelectedItem() {
        return isSelectedItem;
    }

    public void setSelectedItem(boolean selectedItem) {
        isSelectedItem = selectedItem;
    }

    public boolean isParentPayingStatus() {
        return parentPayingStatus;
    }

    public String getIsInactive() {
        return isInactive;
    }

    public void setIsInactive(String isInactive) {
        this.isInactive = isInactive;
    }

    public int getId() {
        return id;
    }

    public String getStudentcode() {
        return studentcode;
    }

    /**
     * Turns a null first name into an empty string, so joining names never yields the text null.
     * For example, a null first name with last name Rao gives "" and "Rao", which join as " Rao".
     */
    public String getFirstname() {
        return firstname == null ? "" : firstname;
    }

    /**
     * Unlike the first and last name getters, this one can return null.
     */
    public String getMiddlename() {
        return middlename;
    }

    public String getLastname() {
        return lastname == null ? "" : lastname;
    }


    public String getDateofbirth() {
        return dateofbirth;
    }

    /**
     * Returns an empty string in place of null, like the name getters.
     */
    public String getGender() {
        return gender == null ? "" : gender;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public String getAddressline1() {
        return addressline1;
    }

    public String getAddressline2() {
        return addressline2;
    }

    public String getAddressline3() {
        return addressline3;
    }

    public int getPincodeid() {
        return pincodeid;
    }

    public int getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getFathersname() {
        return fathersname;
    }

    /**
     * Boxes the primitive long, so the result is never null. An unset number comes back as 0.
     */
    public Long getFathersphone() {
        return fathersphone;
    }

    public String getFathersemail() {
        return fathersemail;
    }

    public String getFathersoccuption() {
        return fathersoccuption;
    }

    public String getMothersname() {
        return mothersname;
    }

    public String getMothersemail() {
        return mothersemail;
    }

    public String getMothersoccupation() {
        return mothersoccupation;
    }

    public String getGuardiansname() {
        return guardiansname;
    }

    public String getGuardiansemail() {
        return guardiansemail;
    }

    public String getGuardiansoccupation() {
        return guardiansoccupation;
    }

    public String getGuardiansrelationship() {
        return guardiansrelationship;
    }

    public int getSaid() {
        return said;
    }

    public String getAdmissiondate() {
        return admissiondate;
    }

    public int getRegularclassid() {
        return regularclassid;
    }

    public int getAcadyrid() {
        return acadyrid;
    }

    public String getAcadyrcode() {
        return acadyrcode;
    }

    public String getRegularclassname() {
        return regularclassname;
    }

    public int getRegulardivisionid() {
        return regulardivisionid;
    }

    public String getRegulardivisionname() {
        return regulardivisionname;
    }

    public String getElgastartclassid() {
        return elgastartclassid;
    }

    public String getElgastartclassname() {
        return elgastartclassname;
    }

    public String getElgastartdivisionid() {
        return elgastartdivisionid;
    }

    public String getElgastartdivisionname() {
        return elgastartdivisionname;
    }

    public String getStatus() {
        return status;
    }

    public int getAcademicyearid() {
        return academicyearid;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public String getElgaendclassid() {
        return elgaendclassid;
    }

    public String getElgaendclassname() {
        return elgaendclassname;
    }

    public String getElgaenddivisionid() {
        return elgaenddivisionid;
    }

    public String getElgaenddivisionname() {
        return elgaenddivisionname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStudentcode(String studentcode) {
        this.studentcode = studentcode;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    public void setAddressline1(String addressline1) {
        this.addressline1 = addressline1;
    }

    public void setAddressline2(String addressline2) {
        this.addressline2 = addressline2;
    }

    public void setAddressline3(String addressline3) {
        this.addressline3 = addressline3;
    }

    public void setPincodeid(int pincodeid) {
        this.pincodeid = pincodeid;
    }

    public void setPincode(int pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFathersname(String fathersname) {
        this.fathersname = fathersname;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setFathersphone(Long phone) {
        this.fathersphone = phone;
    }

    public void setFathersemail(String fathersemail) {
        this.fathersemail = fathersemail;
    }

    public void setFathersoccuption(String fathersoccuption) {
        this.fathersoccuption = fathersoccuption;
    }

    public void setMothersname(String mothersname) {
        this.mothersname = mothersname;
    }

    public void setMothersemail(String mothersemail) {
        this.mothersemail = mothersemail;
    }

    public void setMothersoccupation(String mothersoccupation) {
        this.mothersoccupation = mothersoccupation;
    }

    public void setGuardiansname(String guardiansname) {
        this.guardiansname = guardiansname;
    }

    public void setGuardiansemail(String guardiansemail) {
        this.guardiansemail = guardiansemail;
    }

    public void setGuardiansoccupation(String guardiansoccupation) {
        this.guardiansoccupation = guardiansoccupation;
    }

    public void setGuardiansrelationship(String guardiansrelationship) {
        this.guardiansrelationship = guardiansrelationship;
    }

    public void setSaid(int said) {
        this.said = said;
    }

    public void setAdmissiondate(String admissiondate) {
        this.admissiondate = admissiondate;
    }

    public void setRegularclassid(int regularclassid) {
        this.regularclassid = regularclassid;
    }

    public void setAcadyrid(int acadyrid) {
        this.acadyrid = acadyrid;
    }

    public void setAcadyrcode(String acadyrcode) {
        this.acadyrcode = acadyrcode;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAcademicyearid(int academicyearid) {
        this.academicyearid = academicyearid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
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


    public SubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }


    public String getLockedMessage() {
        return lockedMessage;
    }

    public String getLockedTitle() {
        return lockedTitle;
    }


    public String getLockedButton() {
        return lockedButton;
    }


    public boolean isLeadAltus() {
        return isLeadAltus;
    }


    public String[] getLockedTiles() {
        return lockedTiles;
    }


    public String getStudentProfilePicUrl() {
        return studentProfilePicUrl;
    }


    /**
     * Two students are equal when their said values match, even if id, names or class differ. For
     * example, two objects with said 42 but ids 7 and 9 are equal, so a HashSet keeps only one of
     * them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so an instance of a subclass is never equal to a plain
        // Student with the same said.
        if (o == null || getClass() != o.getClass()) return false;
        Student student = (Student) o;
        return said == student.said;
    }

    @Override
    public int hashCode() {
        // Hashes only said, which keeps it consistent with equals: equal students always get equal
        // hash codes.
        return Objects.hash(said);
    }


    /**
     * Android finds this factory by the field name CREATOR. createFromParcel hands the Parcel to
     * the protected constructor, and newArray supplies typed arrays for parcelled lists.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel holds no field names, only a sequence of values. Each write here must match, in
     * position and type, a read in the Parcel constructor. Inserting, removing or reordering a
     * field in one place without the other shifts every later value. If one string write is
     * missing, for example, the next int is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isInactive);
        dest.writeInt(id);
        dest.writeString(studentcode);
        dest.writeString(firstname);
        dest.writeString(middlename);
        dest.writeString(lastname);
        dest.writeString(dateofbirth);
        dest.writeString(gender);
        dest.writeString(bloodgroup);
        dest.writeString(addressline1);
        dest.writeString(addressline2);
        dest.writeString(addressline3);
        dest.writeInt(pincodeid);
        dest.writeInt(pincode);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(fathersname);
        dest.writeLong(fathersphone);
        dest.writeString(fathersemail);
        dest.writeString(fathersoccuption);
        dest.writeString(mothersname);
        dest.writeLong(mothersphone);
        dest.writeString(mothersemail);
        dest.writeString(mothersoccupation);
        dest.writeString(guardiansname);
        dest.writeLong(guardiansphone);
        dest.writeString(guardiansemail);
        dest.writeString(guardiansoccupation);
        dest.writeString(guardiansrelationship);
        dest.writeInt(said);
        dest.writeString(admissiondate);
        dest.writeInt(regularclassid);
        dest.writeInt(acadyrid);
        dest.writeString(acadyrcode);
        dest.writeString(regularclassname);
        dest.writeInt(regulardivisionid);
        dest.writeString(regulardivisionname);
        dest.writeString(elgastartclassid);
        dest.writeString(elgastartclassname);
        dest.writeString(elgastartdivisionid);
        dest.writeString(elgastartdivisionname);
        dest.writeString(status);
        dest.writeInt(academicyearid);
        dest.writeInt(schoolid);
        dest.writeString(schoolname);
        dest.writeString(elgaendclassid);
        dest.writeString(elgaendclassname);
        dest.writeString(elgaenddivisionid);
        dest.writeString(elgaenddivisionname);
        // A Parcel has no boolean write here, so each flag goes out as one byte, 1 or 0. The
        // constructor reads any non-zero byte back as true.
        dest.writeByte((byte) (isLeadMember ? 1 : 0));
        dest.writeByte((byte) (parentPayingStatus ? 1 : 0));
        // Writes the object's class name before its contents, so the reader needs a class loader
        // that can find SubscriptionDetails. A null reference is also written and comes back as
        // null.
        dest.writeParcelable(this.subscriptionDetails, flags);
        dest.writeString(this.lockedMessage);
        dest.writeString(this.lockedTitle);
        dest.writeString(this.lockedButton);
        // Paired with createStringArray in the constructor, which builds a new array of the
        // written length.
        dest.writeStringArray(this.lockedTiles);
        dest.writeString(this.studentProfilePicUrl);
        dest.writeByte((byte) (isLeadAltus ? 1 : 0));
        dest.writeInt(studentSchoolBrand);
    }

    /**
     * Field initializers run before this body, setting isSelectedItem and isLeadAltus to false.
     * The body then overwrites isLeadAltus from the parcel, but leaves isSelectedItem false
     * because it was never written. The reads must follow the order of writeToParcel exactly.
     */
    protected Student(Parcel in) {
        isInactive = in.readString();
        id = in.readInt();
        studentcode = in.readString();
        firstname = in.readString();
        middlename = in.readString();
        lastname = in.readString();
        dateofbirth = in.readString();
        gender = in.readString();
        bloodgroup = in.readString();
        addressline1 = in.readString();
        addressline2 = in.readString();
        addressline3 = in.readString();
        pincodeid = in.readInt();
        pincode = in.readInt();
        state = in.readString();
        city = in.readString();
        fathersname = in.readString();
        fathersphone = in.readLong();
        fathersemail = in.readString();
        fathersoccuption = in.readString();
        mothersname = in.readString();
        mothersphone = in.readLong();
        mothersemail = in.readString();
        mothersoccupation = in.readString();
        guardiansname = in.readString();
        guardiansphone = in.readLong();
        guardiansemail = in.readString();
        guardiansoccupation = in.readString();
        guardiansrelationship = in.readString();
        said = in.readInt();
        admissiondate = in.readString();
        regularclassid = in.readInt();
        acadyrid = in.readInt();
        acadyrcode = in.readString();
        regularclassname = in.readString();
        regulardivisionid = in.readInt();
        regulardivisionname = in.readString();
        elgastartclassid = in.readString();
        elgastartclassname = in.readString();
        elgastartdivisionid = in.readString();
        elgastartdivisionname = in.readString();
        status = in.readString();
        academicyearid = in.readInt();
        schoolid = in.readInt();
        schoolname = in.readString();
        elgaendclassid = in.readString();
        elgaendclassname = in.readString();
        elgaenddivisionid = in.readString();
        elgaenddivisionname = in.readString();
        isLeadMember = in.readByte() != 0;
        parentPayingStatus = in.readByte() != 0;
        // Uses the class loader of SubscriptionDetails to turn the class name written by
        // writeParcelable back into an instance.
        subscriptionDetails = in.readParcelable(SubscriptionDetails.class.getClassLoader());
        lockedMessage = in.readString();
        lockedTitle = in.readString();
        lockedButton = in.readString();
        // Builds a fresh array, so the rebuilt student does not share an array with the sender.
        lockedTiles = in.createStringArray();
        studentProfilePicUrl = in.readString();
        // The last two reads match the last two writes, the isLeadAltus byte and then the
        // studentSchoolBrand int.
        isLeadAltus = in.readByte() != 0;
        studentSchoolBrand = in.readInt();
    }

}
