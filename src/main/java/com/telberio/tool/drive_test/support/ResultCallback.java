/*
 * Declares no methods; ResultDialog only ever sets its field of this type to null.
 */
package com.telberio.tool.drive_test.support;

interface ResultCallback {
}
