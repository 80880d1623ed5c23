/*
 * Declares an empty interface, so implementing it requires no members.
 */
package com.pridedex.interfaces.view

interface IRuleLikeActivity
