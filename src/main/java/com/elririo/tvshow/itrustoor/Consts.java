/*
 * Groups the integer codes used for settings, cloud and card machine states, card carrier types
 * and positions. It also maps server table names to the database entity classes that represent
 * their rows.
 */
package com.elririo.tvshow.itrustoor;

import com.elririo.tvshow.itrustoor.db.ITAttendance;
import com.elririo.tvshow.itrustoor.db.ITCard;
import com.elririo.tvshow.itrustoor.db.ITClass;
import com.elririo.tvshow.itrustoor.db.ITFingerprintReader;
import com.elririo.tvshow.itrustoor.db.ITFingerprints;
import com.elririo.tvshow.itrustoor.db.ITGrade;
import com.elririo.tvshow.itrustoor.db.ITPos;
import com.elririo.tvshow.itrustoor.db.ITRouteway;
import com.elririo.tvshow.itrustoor.db.ITSchool;
import com.elririo.tvshow.itrustoor.db.ITStuFingerprint;
import com.elririo.tvshow.itrustoor.db.ITStudent;
import com.elririo.tvshow.itrustoor.db.ITStudentSchool;
import com.elririo.tvshow.itrustoor.db.ITTeacher;
import com.elririo.tvshow.itrustoor.db.ITTeacherClass;
import com.elririo.tvshow.itrustoor.db.ITUser;

import java.util.HashMap;
import java.util.Map;

public class Consts {
	
	/**
	 * Each group below uses small consecutive codes starting at 0; the codes are compared by
	 * value, so they must stay distinct within a group.
	 */
	public static final int SETTING_AP 		= 0;
	public static final int SETTING_TETHER = 1;
	
	public static final int CLOUD_STATE_UNCONNECTED = 0;
	public static final int CLOUD_STATE_CONNECTED = 1;
	public static final int CLOUD_STATE_NEEDUPDATE = 2;
	
	/**
	 * Mode codes 0 to 2, kept apart from the state codes below even though the numbers overlap.
	 */
	public static final int CARD_MACHINE_MODE_NORAL = 0;
	public static final int CARD_MACHINE_MODE_ASSIGN = 1;
	public static final int CARD_MACHINE_MODE_REVIEW = 2;
	
	public static final int CARD_MACHINE_STATE_UNCONNECTED = 0;
	public static final int CARD_MACHINE_STATE_CONNECTED = 1;
	public static final int CARD_MACHINE_STATE_VOLTAGE_INSUFFICIENT = 2;
	
	/**
	 * Tells which kind of holder a card belongs to: student, user or teacher.
	 */
	public static final int CARD_CARRY_TYPE_STUDENT = 0;
	public static final int CARD_CARRY_TYPE_USER = 1;
	public static final int CARD_CARRY_TYPE_TEACHER = 2; 
	
	/**
	 * Position codes, 0 and 1.
	 */
	public static final int POS_OUT = 0;
	public static final int POS_IN = 1;
	
	public static final int FINGER_MACHINE_ID = 3;
	
	/**
	 * Filled once when the class loads; a lookup such as "uc_user" gives ITUser.class, and a name
	 * not listed gives null.
	 */
	public static Map<String, Class<?>> mClassTables = new HashMap<String, Class<?>>();
	static {
		mClassTables.put("chd_school", ITSchool.class);
		mClassTables.put("chd_attendance", ITAttendance.class);
		mClassTables.put("chd_card", ITCard.class);
		// A repeated key replaces the earlier value; both lines map chd_card to ITCard, so the map
		// ends with 15 entries from 16 puts.
		mClassTables.put("chd_card", ITCard.class);
		mClassTables.put("chd_class", ITClass.class);
		mClassTables.put("chd_routeway", ITRouteway.class);
		mClassTables.put("chd_grade", ITGrade.class);
		mClassTables.put("chd_pos", ITPos.class);
		// uc_student and chd_student are separate keys with different classes, ITStudent and
		// ITStudentSchool.
		mClassTables.put("uc_student", ITStudent.class);
		mClassTables.put("chd_student", ITStudentSchool.class);
		mClassTables.put("chd_teacher", ITTeacher.class);
		mClassTables.put("uc_user", ITUser.class);
		mClassTables.put("chd_teacher_class", ITTeacherClass.class);
		mClassTables.put("chd_fingerprint_reader", ITFingerprintReader.class);
		mClassTables.put("chd_fingerprints", ITFingerprints.class);
		mClassTables.put("chd_stu_fingerprint", ITStuFingerprint.class);
	}
	
}
