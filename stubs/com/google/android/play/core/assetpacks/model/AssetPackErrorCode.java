// Stand-in for Play Core's AssetPackErrorCode annotation (com.google.android.play.core.assetpacks.model), not served here.
package com.google.android.play.core.assetpacks.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface AssetPackErrorCode {
}
