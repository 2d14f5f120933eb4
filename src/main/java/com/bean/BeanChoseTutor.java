/*
 * Holds one row of the tutor-choice export, filled by OutChoseTutor.getList. getData returns name,
 * stuid, classname, tutorId and tutorName as columns 0 to 4, and any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package com.bean;

public class BeanChoseTutor {
	private String name;
	private String stuid;
	private String classname;
	private String tutorId;
	private String tutorName;

	/**
	 * 按OutChoseTutor列抬头的顺序取数据
	 * @param column 0 姓名 … 4 导师姓名
	 * @return
	 */
	public String getData(int column) {
		String[] data = { name, stuid, classname, tutorId, tutorName };
		return data[column];
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setStuid(String stuid) {
		this.stuid = stuid;
	}
	public void setClassname(String classname) {
		this.classname = classname;
	}
	public void setTutorId(String tutorId) {
		this.tutorId = tutorId;
	}
	public void setTutorName(String tutorName) {
		this.tutorName = tutorName;
	}
}
