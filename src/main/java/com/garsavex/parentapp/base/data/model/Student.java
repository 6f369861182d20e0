/*
 * Parcelable and Serializable student record covering school placement, contact details, session
 * tokens, progress counters, a subscription and media URLs. writeToParcel and Student(Parcel) walk
 * the same fields in the same order with matching typed calls. CREATOR wires the Parcel
 * constructor into the Parcelable framework. The class declares no accessors.
 */
package com.garsavex.parentapp.base.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Student implements Serializable, Parcelable {

    /**
     * Leaves every field at its Java default: null for references, 0 for numbers and false for the
     * two flags.
     */
    public Student(){

    }

    private String displayName ;

    private int grade ;

    private String schoolName ;

    private String schoolCode ;

    private String className ;

    private String rollNumber ;

    private String avatarUrl ;

    private String email;

    private String mobile;

    private String gender;

    private String dateOfBirth;

    private String nationality;

    private int levelId;

    private int schoolId;

    private String address;

    private String city;

    private String state;

    private long createdAt;

    private String updatedAt;

    private String parentName;

    private String parentEmail;

    private long lastLoginAt;

    private String bio;

    private String country;

    private String postcode;

    private long expiresAt;

    private String token;

    private String refreshToken;

    private String sessionId;

    private int xpPoints;

    private String badgeName;

    private int level;

    private int streak;

    private String avatarKey;

    private String theme;

    private int rank;

    private String curriculum;

    private String subject;

    private String language;

    private String timezone;

    private String deviceId;

    private String pinHash;

    private int coinBalance;

    private int quizCount;

    private String classroomCode;

    private String classroomName;

    private String teacherName;

    private String groupName;

    private String groupId;

    private boolean verified;

    private boolean premium;

    private SubscriptionDetails subscription;

    private String coverUrl;

    private String thumbnailUrl;

    private String bannerUrl;

    private String[] interests;

    private String notes;

    // Parcelable implementation
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Parcel stores no field names, so Student(Parcel) must read the same types in exactly this
     * order. Swapping the grade writeInt with the schoolName writeString, for example, would make
     * the reader take string data as the grade and misalign every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeInt(grade);
        dest.writeString(schoolName);
        dest.writeString(schoolCode);
        dest.writeString(className);
        dest.writeString(rollNumber);
        dest.writeString(avatarUrl);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(gender);
        dest.writeString(dateOfBirth);
        dest.writeString(nationality);
        dest.writeInt(levelId);
        dest.writeInt(schoolId);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        // createdAt, lastLoginAt and expiresAt are longs paired with readLong. Reading one with
        // readInt would take only four of its eight bytes and shift every later field.
        dest.writeLong(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(parentName);
        dest.writeString(parentEmail);
        dest.writeLong(lastLoginAt);
        dest.writeString(bio);
        dest.writeString(country);
        dest.writeString(postcode);
        dest.writeLong(expiresAt);
        dest.writeString(token);
        dest.writeString(refreshToken);
        dest.writeString(sessionId);
        dest.writeInt(xpPoints);
        dest.writeString(badgeName);
        dest.writeInt(level);
        dest.writeInt(streak);
        dest.writeString(avatarKey);
        dest.writeString(theme);
        dest.writeInt(rank);
        dest.writeString(curriculum);
        dest.writeString(subject);
        dest.writeString(language);
        dest.writeString(timezone);
        dest.writeString(deviceId);
        dest.writeString(pinHash);
        dest.writeInt(coinBalance);
        dest.writeInt(quizCount);
        dest.writeString(classroomCode);
        dest.writeString(classroomName);
        dest.writeString(teacherName);
        dest.writeString(groupName);
        dest.writeString(groupId);
        // Each flag is written as one byte, 1 for true and 0 for false, which the reader decodes
        // with a != 0 test.
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (premium ? 1 : 0));
        // writeParcelable records the class name before the contents and accepts null, so an
        // absent subscription comes back as null.
        dest.writeParcelable(subscription, flags);
        dest.writeString(coverUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(bannerUrl);
        // A null array is written with a marker that createStringArray turns back into null, not
        // into an empty array.
        dest.writeStringArray(interests);
        dest.writeString(notes);
    }

    /**
     * The Parcelable contract requires this public static field, which the framework finds by name
     * to rebuild Students. newArray supplies typed arrays for parcelled lists.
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
     * Each read mirrors one write in writeToParcel, in the same order and with the same type.
     */
    protected Student(Parcel in) {
        displayName = in.readString();
        grade = in.readInt();
        schoolName = in.readString();
        schoolCode = in.readString();
        className = in.readString();
        rollNumber = in.readString();
        avatarUrl = in.readString();
        email = in.readString();
        mobile = in.readString();
        gender = in.readString();
        dateOfBirth = in.readString();
        nationality = in.readString();
        levelId = in.readInt();
        schoolId = in.readInt();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readString();
        parentName = in.readString();
        parentEmail = in.readString();
        lastLoginAt = in.readLong();
        bio = in.readString();
        country = in.readString();
        postcode = in.readString();
        expiresAt = in.readLong();
        token = in.readString();
        refreshToken = in.readString();
        sessionId = in.readString();
        xpPoints = in.readInt();
        badgeName = in.readString();
        level = in.readInt();
        streak = in.readInt();
        avatarKey = in.readString();
        theme = in.readString();
        rank = in.readInt();
        curriculum = in.readString();
        subject = in.readString();
        language = in.readString();
        timezone = in.readString();
        deviceId = in.readString();
        pinHash = in.readString();
        coinBalance = in.readInt();
        quizCount = in.readInt();
        classroomCode = in.readString();
        classroomName = in.readString();
        teacherName = in.readString();
        groupName = in.readString();
        groupId = in.readString();
        verified = in.readByte() != 0;
        premium = in.readByte() != 0;
        // Passing SubscriptionDetails' class loader lets the stored class name be resolved; the
        // cast expects that type or null.
        subscription = (SubscriptionDetails) in.readParcelable(SubscriptionDetails.class.getClassLoader());
        coverUrl = in.readString();
        thumbnailUrl = in.readString();
        bannerUrl = in.readString();
        // Allocates a new array from the parcel, or returns null when null was written.
        interests = in.createStringArray();
        notes = in.readString();
    }
}
