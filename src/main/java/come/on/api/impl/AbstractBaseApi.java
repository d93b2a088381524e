/*
 * Base for the sub-APIs. It keeps whether the client was built with an access token, and it throws
 * Spring Social's MissingAuthorizationException when a subclass requires a user and that flag is
 * false.
 */
package come.on.api.impl;

import org.springframework.social.MissingAuthorizationException;

/**
 * Base of the sub-APIs: remembers whether the client was built with an access token.
 */
public abstract class AbstractBaseApi {

	private final boolean isAuthorizedForUser;

	public AbstractBaseApi(boolean isAuthorizedForUser) {
		this.isAuthorizedForUser = isAuthorizedForUser;
	}

	/**
	 * Subclasses call this before operations that need a user; without a token it throws and the
	 * operation does not run.
	 */
	protected void requireAuthorization() {
		if (!isAuthorizedForUser) {
			throw new MissingAuthorizationException();
		}
	}
}
