/*
 * Holds one tutor for InputTutorList. id and name come from sheet columns A and B, and the two
 * password fields come from getRandomPassword. putTutor stores pwdMD5 and putIntoExcel writes
 * pwdRandom.
 */
package com.bean;

public class BeanTutorInfo {
	private String id;
	private String name;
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
}
