/*
 * Holds permission name strings as compile-time constants in a nested permission class, so other
 * code can refer to these permissions by field instead of repeating the text.
 */
package com.oblarel.NewCloudApp.appbywta;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.oblarel.NewCloudApp.jiuwei252500.permission.C2D_MESSAGE";
		public static final String MESSAGE = "com.oblarel.NewCloudApp.jiuwei252500.push.permission.MESSAGE";

		public static final String MIPUSH_RECEIVE = "com.oblarel.NewCloudApp.jiuwei252500.permission.MIPUSH_RECEIVE";
		public static final String jiuwei252500 = "getui.permission.GetuiService.com.wta.NewCloudApp.jiuwei252500";
	}
	
}
