package app.home;

/** Page used by FolderCourseChatActivity, FolderCourseChatRoomViewModel, CourseTabsFragment. */
public class TestTabFragment extends BaseFragment {
}
