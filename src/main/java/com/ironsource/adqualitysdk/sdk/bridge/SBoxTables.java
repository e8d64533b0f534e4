/*
 * Holds one shared instance, tables, with four int arrays of 256 entries each; the field is final,
 * so every reader sees the same arrays.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The four S-boxes that SBoxUtil.substitute reads. The real tables are hidden data: these are
 * zero-filled placeholders of the shape the callers read, four tables of 256 entries.
 */
final class SBoxTables {
    static final SBoxTables tables = new SBoxTables();

    final int[][] sboxes = new int[4][256];
}
