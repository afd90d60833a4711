/*
 * Inflates each list row layout through data binding with no parent, binds entity objects to its
 * variables and checks the views after executePendingBindings. After the first check, each test
 * changes the bound object itself, or a binding property, and flushes again. This means a row must
 * react to observable changes, not only to setVariable. The entities are built directly from paths
 * and sizes, and no file is created.
 */
package com.quadaTix.superclean.databinding

import android.os.Environment
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quadaTix.superclean.BR
import com.quadaTix.superclean.R
import com.quadaTix.superclean.entity.ChildWrapperNode
import com.quadaTix.superclean.entity.FunctionEntity
import com.quadaTix.superclean.entity.ParentFileItemNode
import com.quadaTix.superclean.entity.SuggestionEntity
import com.valtavik.clean.FileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Each list row kind shows its variable and follows a change at the next executePendingBindings. */
@RunWith(RobolectricTestRunner::class)
class RowBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A null parent with attachToRoot false gives a detached row. Bindings apply only when
     * executePendingBindings is called, which each test does itself.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)

    @Test
    fun functionRowShowsEntityAndFollowsDescribe() {
        val binding = inflate<FunctionListBinding>(R.layout.function_list_item)
        val entity = FunctionEntity("video", "视频清理", R.drawable.function_video)
        binding.setVariable(BR.item, entity)
        binding.setVariable(BR.position, 0)
        binding.executePendingBindings()
        assertEquals("视频清理", binding.functionName.text.toString())
        assertNotNull(binding.functionIcon.drawable)
        // With no describe set yet, the description view is hidden. Setting describe on the entity
        // later must show it, so describe is observable on FunctionEntity.
        assertEquals(View.GONE, binding.functionDescribe.visibility)

        entity.describe = "清理无用视频"
        binding.executePendingBindings()
        assertEquals("清理无用视频", binding.functionDescribe.text.toString())
        assertEquals(View.VISIBLE, binding.functionDescribe.visibility)
    }

    @Test
    fun suggestionRowShowsIconAndTwoLines() {
        val binding = inflate<SuggestionsBinding>(R.layout.optimization_suggestions_list_ite)
        binding.setVariable(BR.item, SuggestionEntity("清理垃圾", "释放手机空间", R.drawable.suggestion_1))
        binding.setVariable(BR.position, 0)
        binding.executePendingBindings()
        // Title and description share one text view, joined by the platform line separator.
        assertEquals("清理垃圾" + System.lineSeparator() + "释放手机空间", binding.suggestionText.text.toString())
        assertNotNull(binding.suggestionIcon.drawable)
    }

    @Test
    fun fileRowShowsNameSizeAndFollowsSelect() {
        val binding = inflate<ChildFileListBinding>(R.layout.child_file_list_item)
        val node = ChildWrapperNode(FileInfo("/storage/emulated/0/logs/app.log", 2048L))
        binding.setVariable(BR.childNodeWrapper, node)
        binding.executePendingBindings()
        // The name is the last path segment. The size is 2048 bytes formatted by the platform
        // Formatter for this context, so the expected text follows the test locale.
        assertEquals("app.log", binding.fileName.text.toString())
        assertEquals(Formatter.formatFileSize(context, 2048L), binding.fileSize.text.toString())
        // A freshly wrapped file starts selected; toggleSelect flips that, and the bound select
        // view follows.
        assertTrue(binding.childSelect.isSelected)

        node.toggleSelect()
        binding.executePendingBindings()
        assertFalse(binding.childSelect.isSelected)
    }

    @Test
    fun folderRowShowsNameAndFollowsGroupToggle() {
        val binding = inflate<ParentFileListBinding>(R.layout.parent_file_list_item)
        val child = ChildWrapperNode(FileInfo("/storage/emulated/0/cache/a.tmp", 1L))
        val group = ParentFileItemNode("/storage/emulated/0/cache", mutableListOf<BaseNode>(child))
        binding.setVariable(BR.groupItem, group)
        binding.setVariable(BR.position, 0)
        binding.executePendingBindings()
        // The folder row shows the whole path given to the node, not only its last segment.
        assertEquals("/storage/emulated/0/cache", binding.groupName.text.toString())
        assertTrue(binding.groupSelect.isSelected)

        // toggleChildAndSelf clears both the group's mark and each child's selection, here the
        // single child.
        group.toggleChildAndSelf()
        binding.executePendingBindings()
        assertFalse(binding.groupSelect.isSelected)
        assertFalse(child.childNodeSelect)
    }

    @Test
    fun mediaCellShowsPictureSelectAndPlayMark() {
        val binding = inflate<MediaListBinding>(R.layout.adapter_medai_grid_list_item)
        val video = File(Environment.getExternalStorageDirectory(), "DCIM/movie.mp4")
        val node = ChildWrapperNode(FileInfo(video.path, 1024L))
        // showVideoButton is a binding variable set directly on the binding; turning it off hides
        // the play mark at the next flush.
        binding.showVideoButton = true
        binding.setVariable(BR.childItem, node)
        binding.executePendingBindings()
        assertNotNull(binding.mediaImage.drawable) // Glide shows the holder until the picture is there
        assertEquals(View.VISIBLE, binding.mediaPlay.visibility)
        assertTrue(binding.mediaSelect.isSelected)

        node.toggleSelect()
        binding.showVideoButton = false
        binding.executePendingBindings()
        assertFalse(binding.mediaSelect.isSelected)
        assertEquals(View.GONE, binding.mediaPlay.visibility)
    }
}
