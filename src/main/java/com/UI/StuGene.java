package com.UI;

import com.action.PrRegisterStu;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * 学生批量创建窗口: runs PrRegisterStu on class.xml and student.xls in the current folder. TutorGene
 * reuses it for tutors.
 */
public class StuGene extends JFrame {

	private JPanel contentPane;

	public StuGene() {
		this("学生", "class.xml 和 student.xls", "student.xls", "年级或学生已存在", new BooleanSupplier() {
			public boolean getAsBoolean() {
				return new PrRegisterStu().LoadBatch();
			}
		});
	}

	/**
	 * @param who 学生 or 导师
	 * @param files the files the batch reads from the current folder
	 * @param xls the file that gets the random passwords
	 * @param existed what a failure means
	 * @param batch the LoadBatch to run
	 */
	protected StuGene(String who, String files, String xls, String existed, BooleanSupplier batch) {
		setResizable(false);
		setTitle(who + "批量创建");
		// Closing this window leaves Main running.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(150, 150, 460, 220);
		contentPane = new JPanel();
		contentPane.setBackground(Color.WHITE);
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		JLabel fileLabel = new JLabel("从当前目录读取 " + files);
		fileLabel.setBounds(30, 30, 400, 26);
		contentPane.add(fileLabel);

		JButton startButton = new JButton("开始创建");
		startButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (batch.getAsBoolean()) {
					JOptionPane.showMessageDialog(startButton, who + "创建成功，随机密码已写入 " + xls);
				} else {
					JOptionPane.showMessageDialog(startButton, "创建失败：" + existed);
				}
			}
		});
		startButton.setBounds(170, 100, 117, 37);
		contentPane.add(startButton);
	}
}
