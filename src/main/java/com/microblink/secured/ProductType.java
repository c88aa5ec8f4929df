/*
 * Lists the product kinds, with InvalidProduct as a separate marker value.
 */
package com.microblink.secured;

public enum ProductType {
    Pdf417Mobi,
    PhotoPay,
    BlinkID,
    BlinkInput,
    InvalidProduct
}
