/*
 * Marker type with no members, passed to IRiskSupport.getRiskControlToken as its callback.
 */
package com.pridedex.interfaces.support

interface IRiskCallBack
