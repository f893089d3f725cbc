// Stand-in for the player library's PlayerFileNameGenerator: the cache file namer K_App hands the cache proxy.
package com.kunminx.player.helper;

import com.danikula.videocache.file.FileNameGenerator;

public class PlayerFileNameGenerator implements FileNameGenerator {
}
