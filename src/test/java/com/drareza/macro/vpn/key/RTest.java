/*
 * Checks that each public field of the two R classes matches an entry in the aapt resource dump of
 * target/program.ap_ with the same id, type and name, reading the dump once and searching it for
 * each field.
 */
package com.drareza.macro.vpn.key;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        Process aapt = Runtime.getRuntime().exec("aapt dump resources target/program.ap_");
        // The \A delimiter matches only at the start of input, so next() returns the whole aapt
        // output as one string.
        String dump = new Scanner(aapt.getInputStream()).useDelimiter("\\A").next();
        for (Class<?> r : new Class<?>[] {R.class, com.drareza.banelco.token.staging.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // For example, id 0x7f020001 in nested class drawable named icon gives
                    // "0x7f020001 com.drareza.macro.vpn.key:drawable/icon:"; the trailing colon
                    // stops icon from matching icon2.
                    String entry = String.format("0x%08x com.drareza.macro.vpn.key:%s/%s:",
                            field.getInt(null), type.getSimpleName(), field.getName());
                    org.junit.Assert.assertTrue(entry, dump.contains(entry));
                }
            }
        }
    }
}
