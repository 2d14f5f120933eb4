/*
 * Parses an XML file with dom4j, resolving the path against the working folder. A parse failure
 * becomes an unchecked exception naming the file.
 */
package utils;

import java.io.File;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

public class Xml {
	/**
	 * 读取当前目录下的XML文件
	 * @param fileName
	 * @return
	 */
	public static Document read(String fileName) {
		try {
			return new SAXReader().read(new File(fileName));
		} catch (DocumentException e) {
			throw new IllegalStateException("无法读取 " + fileName + "：" + e.getMessage(), e);
		}
	}
}
