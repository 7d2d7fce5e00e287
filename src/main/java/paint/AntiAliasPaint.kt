/*
 * Paint subclass whose instances start with anti-aliasing already enabled.
 */
package paint

import android.graphics.Paint

public class AntiAliasPaint : Paint() {
	init {
		isAntiAlias = true
	}
}
