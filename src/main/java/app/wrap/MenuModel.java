package app.wrap;

/** The menu whose mode changed. */
public class MenuModel {
}
