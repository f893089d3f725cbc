/*
 * Base type that holds a SharedPreferences instance and its editor for subclasses.
 */
package com.kunminx.musipro34.dao;

import android.content.SharedPreferences;

public abstract class AbstractPreference {
    public android.content.SharedPreferences mSettings;
    public SharedPreferences.Editor mEditor;
}
