/*
 * Runs a chat screen for the room held by FolderCourseChatRoomViewModel. onCreate wires the
 * toolbar, view models, ChatKit input and adapter, then starts a live listener on the room. The
 * view model reports back through the ChatCallbacks methods, which turn FolderCourseChatModel
 * records into adapter items: setMessages fills the first page, appendMessage adds a new message
 * at the start, and loadMoreMessages adds older pages at the end. Text and image sends both go
 * through sendChatMessage, and images first pass storage permission, the gallery picker and an
 * upload. isFetchingMore is shared by the scroll listener and loadMoreMessages so that one page
 * request is outstanding at a time.
 */
package com.tornevo.core.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BaseActivity
import com.tornevo.core.model.AdapterFolderCourseChatModel
import com.tornevo.core.model.ChatUser
import com.tornevo.core.model.FolderCourseChatModel
import com.tornevo.core.model.FolderCourseChatRoomModel
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel
import com.tornevo.core.viewmodel.ImageHelperViewModel
import com.tornevo.dream_classes.R
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessageHolders as a_2
import com.stfalcon.chatkit.messages.MessagesListAdapter as c_2
import databinding.FolderCourseChatBinding
import dispatch.DateHeaderFormatter as DateFormatters
import app.dispatch.DispatchListener
import com.google.firebase.database.ServerValue as m_2
import app.helpers.AppHelper
import helpers.IncomingImageMessageViewHolder
import helpers.IncomingTextMessageViewHolder
import listeners.ChatCallbacks
import listeners.TestTabFragment
import app.logging.Logger
import java.util.Comparator

class FolderCourseChatActivity : BaseActivity(), MessageInput.InputListener, MessageInput.AttachmentsListener, MessageInput.TypingListener,
    ChatCallbacks, TestTabFragment, listeners.ImageUploadListener {
    lateinit var binding: FolderCourseChatBinding

    /** An image picked through the dispatchers is uploaded, then sent as its own message. */
    override fun showUploadResult(url: String?) {
        // A null url becomes "", so sendChatMessage then sends a message whose comment and image
        // are both empty.
        sendChatMessage("", url ?: "")
    }

    override fun showProgress() {
        super<BaseActivity>.showProgress()
    }

    override fun hideProgress() {
        super<BaseActivity>.hideProgress()
    }
    /**
     * All lateinit fields are assigned in onCreate; any callback that reads them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var chatAdapter: c_2<AdapterFolderCourseChatModel>
    lateinit var author: ChatUser
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var storagePermission: ActivityResultLauncher<String>
    lateinit var imageHelperViewModel: ImageHelperViewModel
    lateinit var chatRoomViewModel: FolderCourseChatRoomViewModel
    lateinit var userId: String
    lateinit var userName: String
    lateinit var chatRoom: FolderCourseChatRoomModel
    var isFetchingMore = false

    companion object {
        const val INITIAL_OFFSET = 0
    }

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FolderCourseChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarBinding.toolbar)
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_icons8_go_back)
            setDisplayShowHomeEnabled(true)
        }

        binding.toolbarBinding.toolbarText.visibility = View.VISIBLE
        binding.toolbarBinding.headerImage.visibility = View.GONE


        chatRoomViewModel = ViewModelProvider(this)[FolderCourseChatRoomViewModel::class.java]
        imageHelperViewModel = ViewModelProvider(this)[ImageHelperViewModel::class.java]


        userId = loginManager.userId
        userName = loginManager.name
        // The room comes from the view model rather than the intent, and onDestroy keeps it
        // selected across configuration changes, so a recreated activity reads the same room.
        chatRoom = chatRoomViewModel.getChatRoom()
        binding.toolbarBinding.toolbarText.text = chatRoom.room_name

        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r: ActivityResult ->
                if (r.resultCode == RESULT_OK && r.data != null) {
                    val uri = r.data!!.data
                    if (uri != null) {
                        imageHelperViewModel.uploadFromUri(this, uri, { url ->
                            sendChatMessage("", url)
                        }
                        )
                    } else {
                        showLongToast("Error uploading Image")
                    }
                }
            }
        storagePermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            if (granted) {
                // After a grant, onAddAttachments runs again, now passes the permission check and
                // opens the picker; a denial only shows a toast.
                onAddAttachments()
            } else {
                showLongToast(AppHelper.getStringRes(R.string.storage_permission_denied))
            }
        }

        // author is used only for the local copy built in sendChatMessage.
        author = ChatUser(userId, userName, "")

        val holdersConfig = a_2()

        // Use custom layouts
        holdersConfig.setIncomingTextConfig(IncomingTextMessageViewHolder::class.java, R.layout.item_custom_incoming_message)
        // Only incoming layouts are customised; outgoing messages keep the library's default
        // holders.
        holdersConfig.setIncomingImageConfig(IncomingImageMessageViewHolder::class.java, R.layout.item_custom_incoming_image_message)


        // userId is the adapter's sender id, so items whose user id matches it are drawn as
        // outgoing messages.
        chatAdapter = c_2(userId, holdersConfig, DispatchListener(this))

        chatAdapter.setDateHeadersFormatter(DateFormatters.INSTANCE)
        binding.messagesList.setAdapter(chatAdapter)
        binding.input.setInputListener(this)
        binding.input.setTypingListener(this)
        binding.input.setAttachmentsListener(this)
        chatRoomViewModel.listenToChatMessages(this, chatRoom.room_id)

        binding.messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The flag is set before the request and cleared only in loadMoreMessages, so the
                // many scroll events fired near the end trigger one getMoreChat call until that
                // page arrives.
                if (AppHelper.isNearListEnd(binding.messagesList) && !isFetchingMore) {
                    Logger.info("Fetching more messages")
                    isFetchingMore = true
                    chatRoomViewModel.getMoreChat(
                        this@FolderCourseChatActivity,
                        chatRoom.room_id
                    )
                }
            }
        }
        )
    }

    /**
     * addToStart puts the item at the newest end of ChatKit's reversed list and scrolls to it.
     * postedAt must already be a Long here; a ServerValue.TIMESTAMP placeholder still in the field
     * would make the cast throw.
     */
    override fun appendMessage(model: FolderCourseChatModel) {
        chatAdapter.addToStart(
            AdapterFolderCourseChatModel(
                model.userId,
                model.userName,
                model.userComment,
                model.userFlag,
                model.postedAt as Long,
                ChatUser(model.userId, model.userName, ""),
                model.image
            ), true
        )
    }

    /**
     * The first page goes in with reverse set to true, so the adapter flips the order it was
     * given. A null or empty list leaves the adapter unchanged.
     */
    override fun setMessages(messages: List<FolderCourseChatModel>?) {
        if (!AppHelper.isListEmpty(messages)) {
            val items: MutableList<AdapterFolderCourseChatModel> = mutableListOf()
            for (m in messages as ArrayList<FolderCourseChatModel>) {
                val user = ChatUser(
                    m.userId, m.userName, ""
                )
                items.add(
                    AdapterFolderCourseChatModel(
                        m.userId, m.userName, m.userComment,
                        m.userFlag, m.postedAt as Long, user, m.image
                    )
                )
            }
            chatAdapter.addToEnd(items, true)
        }
    }

    override fun loadMoreMessages(messages: List<FolderCourseChatModel>?) {
        // Cleared before the empty check, so an empty page still lets a later scroll near the end
        // ask again.
        isFetchingMore = false;
        if (!AppHelper.isListEmpty(messages)) {
            val items: MutableList<AdapterFolderCourseChatModel> = mutableListOf()
            for (m in messages!!) {
                val user = ChatUser(
                    m.userId, m.userName, ""
                )
                items.add(
                    AdapterFolderCourseChatModel(
                        m.userId, m.userName, m.userComment,
                        m.userFlag, m.postedAt as Long, user, m.image
                    )
                )
            }
            // Sorts newest first: postedAt 100, 300, 200 becomes 300, 200, 100. addToEnd with
            // reverse false then appends them in that order after the newer items already shown.
            if (items.size > 1) {
                items.sortWith(PostedAtComparator())
            }
            chatAdapter.addToEnd(items, false)
        }
    }

    override fun onAddAttachments() {
        // Without permission this only requests it; the picker opens from the permission callback.
        if (!AppHelper.hasStoragePermission(this)) {
            AppHelper.requestStoragePermission(storagePermission)
        } else {
            val intent = Intent()
            // ACTION_PICK limited to image MIME types, shown through a chooser so the user picks
            // the gallery app.
            intent.setType("image/*")
            intent.setAction(Intent.ACTION_PICK)
            galleryLauncher.launch(
                Intent.createChooser(
                    intent,
                    AppHelper.getStringRes(R.string.select_image)
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The room listener is detached on every destroy. The selected room is cleared only when
        // the activity is truly finishing, not during rotation, so the recreated instance's
        // getChatRoom still finds it.
        chatRoomViewModel.removeChatListener(chatRoom.room_id)
        if (!isChangingConfigurations) {
            chatRoomViewModel.clearSelectedRoom()
        }
    }

    /**
     * Callers fill either comment or image and pass "" for the other. userFlag is always "0", and
     * ServerValue.TIMESTAMP is a placeholder the database swaps for the server's time in
     * milliseconds when the write is applied.
     */
    fun sendChatMessage(comment: String, image: String) {
        val chatModel = FolderCourseChatModel(
            userId,
            userName,
            comment,
            "0",
            m_2.TIMESTAMP,
            if (AppHelper.isNullOrEmpty(image)) "" else image
        )
        chatRoomViewModel.sendMessage(chatModel, chatRoom.room_id)
        // Local copy of the sent message; it is not added to the adapter here
        AdapterFolderCourseChatModel(
            userId,
            userName,
            comment,
            "0",
            System.currentTimeMillis(),
            author,
            image
        )

    }

    override fun onSubmit(input: CharSequence?): Boolean {
        // Reads the EditText directly instead of the input argument and trims it, so
        // whitespace-only text counts as empty.
        val comment = binding.input.inputEditText.text.toString().trim()
        if (!AppHelper.isNullOrEmpty(comment)) {
            sendChatMessage(comment, "")
        } else {
            // Returning false makes ChatKit keep the field's text; returning true after sending
            // lets it clear the field.
            return false
        }
        return true
    }

    override fun onStartTyping() {
    }

    override fun onAttachmentSelected(url: String) {
        sendChatMessage("", url)
    }

    override fun onStopTyping() {
    }

    /**
     * Orders by postedAt descending, because it compares right against left; equal timestamps
     * compare as 0 and keep no set order.
     */
    class PostedAtComparator : Comparator<AdapterFolderCourseChatModel> {
        override fun compare(left: AdapterFolderCourseChatModel, right: AdapterFolderCourseChatModel): Int {
            return right.postedAt.compareTo(left.postedAt)
        }
    }

}
