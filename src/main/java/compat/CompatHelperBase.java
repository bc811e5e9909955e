package compat;

/** The compat helper for SDK levels below 30. */
public class CompatHelperBase {
}
