/*
 * Empty activity with no layout or behavior of its own.
 */
package com.kunminx.musipro34.k_util;

import androidx.appcompat.app.AppCompatActivity;

public class Permisson extends AppCompatActivity {
}
