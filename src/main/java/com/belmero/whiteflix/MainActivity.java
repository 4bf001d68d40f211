/*
 * Android activity that hosts the Flutter UI, adding nothing to FlutterActivity.
 */
package com.belmero.whiteflix;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity 
{
}
