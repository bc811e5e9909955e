// Stands in for Flutter's text input plugin, the owner of a bounds finder; no member is called.
package io.flutter.plugin.editing;

public class TextInputPlugin {
}
