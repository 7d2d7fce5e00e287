/*
 * Empty AppGlideModule subclass that lets Glide generate the app's API.
 */
package com.telvotec.ultra_ds.ds3;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {

}
