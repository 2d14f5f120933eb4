/*
 * Holds one row of the major-choice export, filled by OutChoseMajor.getList through the setters.
 * getData returns name, stuid, classname, admitMajor and majorName as columns 0 to 4 and throws
 * ArrayIndexOutOfBoundsException for any other index.
 */
package com.bean;

public class BeanChoseMajor {
	private String name;
	private String stuid;
	private String classname;
	private String admitMajor;
	private String majorName;

	/**
	 * 按OutChoseMajor列抬头的顺序取数据
	 * @param column 0 姓名 … 4 所选专业
	 * @return
	 */
	public String getData(int column) {
		String[] data = { name, stuid, classname, admitMajor, majorName };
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
	public void setAdmitMajor(String admitMajor) {
		this.admitMajor = admitMajor;
	}
	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}
}
