/*
 * Declares an empty interface with no members or supertype.
 */
package com.pridedex.interfaces.view

interface ITurntablePopup
