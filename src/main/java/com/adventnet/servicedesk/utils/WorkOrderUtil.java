package com.adventnet.servicedesk.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WorkOrderUtil
{
	/** The number with that many decimals, rounded half up. */
	public static String formatDigit(String number, int decimals)
	{
		return new BigDecimal(number).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}
}
