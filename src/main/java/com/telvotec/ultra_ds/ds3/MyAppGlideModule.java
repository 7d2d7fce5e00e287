package com.telvotec.ultra_ds.ds3;

import OooO0oO.OooO0OO.OooO00o.OooOOoo.OooOOO_2;

public class MyAppGlideModule extends OooOOO_2 {

}
