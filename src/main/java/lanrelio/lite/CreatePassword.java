package lanrelio.lite;

// Creates an entry of StorePassword.txt, as CreateMisc does for StoreMisc.txt.
public class CreatePassword extends CreateMisc {
	private static final String STOREPASSWORD = "StorePassword.txt";

	@Override
	protected int layoutId() {
		return R.layout.create_password;
	}

	@Override
	protected String storeFile() {
		return STOREPASSWORD;
	}
}
