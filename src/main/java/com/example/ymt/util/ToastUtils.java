package com.example.ymt.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * One shared Toast, so a new message replaces the one on screen instead of queueing. It holds
	 * the application context, and each call sets its own duration.
	 */
	private static Toast toast;
	/**
	 * 显示短时间Toast
	 * @param context
	 * @param msg
	 */
	public static void showToast(Context context,String msg){
		if(toast==null){
			toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		}else{
			toast.setText(msg);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		
		
		
		
		toast.show();
	}
	public static void showLongToast(Context context,String msg){
		if(toast==null){
			toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
		}else{
			toast.setText(msg);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		
		toast.show();
	}
}
