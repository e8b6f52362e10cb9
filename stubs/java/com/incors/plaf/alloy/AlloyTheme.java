// Stand-in for the Alloy look and feel's theme class (com.incors.plaf.alloy): the base class of
// the themes AlloyLookAndFeelSetter names in property LookAndFeelTheme.class. See AlloyLookAndFeel.
package com.incors.plaf.alloy;

public class AlloyTheme {
}
