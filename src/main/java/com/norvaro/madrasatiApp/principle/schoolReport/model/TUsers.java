/*
 * Jackson model of one user row in a report list, filled from JSON keys of the same names, with
 * unknown keys ignored. ReportListFragment keeps a list of these as its rows and passes it to
 * BindingAdapter for both the badge and the arranging layouts. The class holds plain values only;
 * the getters and setters just read and write the fields, with no checks or conversion.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TUsers extends UnusedPlaceholder {

	@JsonProperty("classroomName")
	private String classroomName;

	@JsonProperty("email")
	private String email;

	@JsonProperty("fullName")
	private String fullName;

	/**
	 * A primitive int, so a reply that lacks this key leaves it at 0 rather than null.
	 */
	@JsonProperty("genderId")
	private int genderId;

	@JsonProperty("imagePath")
	private String imagePath;

	@JsonProperty("mobile")
	private String mobile;

	@JsonProperty("nationalId")
	private String nationalId;

	/**
	 * Kept as the text the server sends; nothing here parses it as a number, so comparing two
	 * values compares strings.
	 */
	@JsonProperty("orderInClassRoomSubject")
	private String orderInClassRoomSubject;

	@JsonProperty("parentName")
	private String parentName;

	/**
	 * Also a primitive, so an absent key reads back as 0, the same as an explicit zero.
	 */
	@JsonProperty("roleId")
	private int roleId;

	/**
	 * An absent key leaves 0 here as well; nothing in this class checks for that value.
	 */
	@JsonProperty("schoolId")
	private int schoolId;

	@JsonProperty("schoolName")
	private String schoolName;

	@JsonProperty("studentBadgeCode")
	private String studentBadgeCode;

	@JsonProperty("studentBadgeCssClass")
	private String studentBadgeCssClass;

	/**
	 * Also a primitive that defaults to 0 when the key is missing, so 0 cannot be told apart from
	 * an absent id.
	 */
	@JsonProperty("userId")
	private int userId;

	/**
	 * The getters return the stored references as they are; an absent string key reads back as
	 * null.
	 */
	public String getClassroomName() {
		return classroomName;
	}

	public String getEmail() {
		return email;
	}

	public String getFullName() {
		return fullName;
	}

	public int getGenderId() {
		return genderId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNationalId() {
		return nationalId;
	}

	public String getOrderInClassRoomSubject() {
		return orderInClassRoomSubject;
	}

	public String getParentName() {
		return parentName;
	}

	public int getRoleId() {
		return roleId;
	}

	public int getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getStudentBadgeCode() {
		return studentBadgeCode;
	}

	public String getStudentBadgeCssClass() {
		return studentBadgeCssClass;
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * The setters store values without validation, so null strings are accepted.
	 */
	public void setClassroomName(String classroomName) {
		this.classroomName = classroomName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setGenderId(int genderId) {
		this.genderId = genderId;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNationalId(String nationalId) {
		this.nationalId = nationalId;
	}

	public void setOrderInClassRoomSubject(String orderInClassRoomSubject) {
		this.orderInClassRoomSubject = orderInClassRoomSubject;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setStudentBadgeCode(String studentBadgeCode) {
		this.studentBadgeCode = studentBadgeCode;
	}

	public void setStudentBadgeCssClass(String studentBadgeCssClass) {
		this.studentBadgeCssClass = studentBadgeCssClass;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
