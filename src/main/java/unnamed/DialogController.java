package unnamed;

/**
 * The controller a permission dialog is handed by its caller and keeps.
 */
public interface DialogController {
}
