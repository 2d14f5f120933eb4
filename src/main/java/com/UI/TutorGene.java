package com.UI;

import com.action.PrRegisterTutor;

import java.util.function.BooleanSupplier;

/**
 * 导师批量创建窗口: the StuGene window, run on tutor.xls through PrRegisterTutor.
 */
public class TutorGene extends StuGene {

	public TutorGene() {
		super("导师", "tutor.xls", "tutor.xls", "导师已存在", new BooleanSupplier() {
			public boolean getAsBoolean() {
				return new PrRegisterTutor().LoadBatch();
			}
		});
	}
}
