/*
 * Empty ViewModel that carries no state or behavior of its own.
 */
package com.kunminx.musipro34.k_util;

import androidx.lifecycle.ViewModel;

public class K_DownloadeActivityViewModel extends ViewModel {
}
