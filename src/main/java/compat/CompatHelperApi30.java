package compat;

/** The compat helper for SDK level 30 and up. */
public class CompatHelperApi30 extends CompatHelperBase {
}
