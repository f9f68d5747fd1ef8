package com.example.ymt.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * One shared Toast, so a new message replaces the one on screen instead of queueing. It keeps
	 * the first caller's context and duration, so showLongToast after showToast still shows short.
	 */
	private static Toast toast;
	/**
	 * 显示短时间Toast
	 * @param context
	 * @param msg
	 */
	public static void showToast(Context context,String msg){
		if(toast==null){
			toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		}else{
			toast.setText(msg);
		}
		
		
		
		
		toast.show();
	}
	public static void showLongToast(Context context,String msg){
		if(toast==null){
			toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		}else{
			toast.setText(msg);
		}
		
		toast.show();
	}
}
