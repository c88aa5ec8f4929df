package com.microblink.entities.parsers.date;

/**
 * Possible date formats. DD stands for day, MM for numeric month, MONTH for
 * month name and YYYY or YY for year.
 */
public enum DateFormat {
    /**
     * Only the first group of constants uses numeric months, and each comes in a four-digit and a
     * two-digit year variant.
     */
    DATE_FORMAT_DDMMYYYY,
    DATE_FORMAT_DDMMYY,
    DATE_FORMAT_MMDDYYYY,
    DATE_FORMAT_MMDDYY,
    DATE_FORMAT_YYYYMMDD,
    DATE_FORMAT_YYMMDD,
    DATE_FORMAT_DDMONTHYYYY,
    DATE_FORMAT_DDMONTHYY,
    DATE_FORMAT_MONTHDDYYYY,
    DATE_FORMAT_MONTHDDYY,
    DATE_FORMAT_YYYYMONTHDD,
    DATE_FORMAT_YYMONTHDD
}
