/*
 * Declares an empty interface with no supertype, requiring nothing of implementers.
 */
package com.pridedex.interfaces.view

interface ISettingContactUsActivity
