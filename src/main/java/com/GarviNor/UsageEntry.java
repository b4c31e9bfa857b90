/*
 * Holds one day's row: its date as "dd-MM" and its duration text from formatDuration.
 */
package com.GarviNor;

public final class UsageEntry {
    String date;
    String duration;
}
