/*
 * Mutable holder for one student: id, name, class number and admitted major, plus a plain random
 * password and its MD5. The accessors store and return values without checks, and every field
 * stays null until set. toString prints all six fields in declaration order, both passwords
 * included.
 */
package com.bean;

public class BeanStudentInfo {
	private String id;
	private String name;
	private String classNum;
	private String admitMajor;
	private String pwdRandom;
	private String pwdMD5;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getClassNum() {
		return classNum;
	}
	public void setClassNum(String classNum) {
		this.classNum = classNum;
	}
	public String getAdmitMajor() {
		return admitMajor;
	}
	public void setAdmitMajor(String admitMajor) {
		this.admitMajor = admitMajor;
	}
	public String getPwdRandom() {
		return pwdRandom;
	}
	public void setPwdRandom(String pwdRandom) {
		this.pwdRandom = pwdRandom;
	}
	public String getPwdMD5() {
		return pwdMD5;
	}
	public void setPwdMD5(String pwdMD5) {
		this.pwdMD5 = pwdMD5;
	}
	@Override
	public String toString() {
		return "BeanStudentInfo [id=" + id + ", name=" + name + ", classNum=" + classNum + ", admitMajor="
				+ admitMajor + ", pwdRandom=" + pwdRandom + ", pwdMD5=" + pwdMD5 + "]";
	}
}
