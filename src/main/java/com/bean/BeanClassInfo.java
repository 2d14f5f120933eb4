/*
 * Plain holder for one class record, with getters and setters that do no checks. id is an int and
 * reads 0 until set, while the four strings read null. toString prints all five fields in
 * declaration order.
 */
package com.bean;

public class BeanClassInfo {
	private int id;
	private String name;
	private String num;
	private String classid;
	private String classname;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getClassid() {
		return classid;
	}
	public void setClassid(String classid) {
		this.classid = classid;
	}
	public String getClassname() {
		return classname;
	}
	public void setClassname(String classname) {
		this.classname = classname;
	}
	@Override
	public String toString() {
		return "BeanClassInfo [id=" + id + ", name=" + name + ", num=" + num + ", classid=" + classid
				+ ", classname=" + classname + "]";
	}
}
