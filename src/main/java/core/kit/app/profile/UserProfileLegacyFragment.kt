package core.kit.app.profile

import app.profile.ui.UserProfileFragment

/** The profile page for users without the new look (unlock_qy not 1); it shows the same parts. */
class UserProfileLegacyFragment : UserProfileFragment()
